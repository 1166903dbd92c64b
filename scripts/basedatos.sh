#!/usr/bin/env bash
# Arranca PostgreSQL en esta maquina y crea de nuevo las bases de conexion.properties
# (o del archivo dado como primer argumento), cargando src/main/resources/sql.
set -euo pipefail
cd "$(dirname "$0")/.."
config=${1:-conexion.properties}
prop() { local v; v=$(grep -E "^$1=" "$config" | cut -d= -f2- || true); echo "${v:-$2}"; }
puerto=$(prop db.puerto 5432)
clave=$(prop db.clave postgres)

if ! pg_isready -q -h localhost -p "$puerto"; then
    if command -v pg_ctlcluster >/dev/null && ls /etc/postgresql/*/main >/dev/null 2>&1; then
        version=$(ls /etc/postgresql | sort -n | tail -1)
        pg_ctlcluster "$version" main start
    else
        bin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
        datos=/var/tmp/repuestos-pg
        if [ ! -d "$datos" ]; then
            install -d -o postgres "$datos"
            su postgres -c "$bin/initdb -D $datos -U postgres" >/dev/null
        fi
        su postgres -c "$bin/pg_ctl -D $datos -o '-p $puerto' -l $datos/log -w start"
    fi
    for _ in $(seq 30); do pg_isready -q -h localhost -p "$puerto" && break; sleep 1; done
fi
su postgres -c "psql -q -p $puerto -c \"ALTER USER postgres PASSWORD '$clave'\""

export PGPASSWORD=$clave
psql_() { psql -q -v ON_ERROR_STOP=1 -h localhost -p "$puerto" -U postgres "$@"; }
maquina=${COMPUTERNAME:-$(id -un)}
crear() {
    psql_ -d postgres -c "DROP DATABASE IF EXISTS \"$1\" WITH (FORCE)" -c "CREATE DATABASE \"$1\"" 2>&1 | grep -v NOTICE || true
}
principal=$(prop db.principal repuestos)
crear "$principal"
for f in src/main/resources/sql/[0-9]*.sql; do
    psql_ -d "$principal" -v maquina="$maquina" -f "$f" >/dev/null
done
hvn=$(prop db.hvn hvn)
crear "$hvn"
psql_ -d "$hvn" -f src/main/resources/sql/hvn.sql >/dev/null
crear "$(prop db.usados usados)"
echo "bases listas: $principal, $hvn, $(prop db.usados usados) (maquina $maquina)"
