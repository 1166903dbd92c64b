#!/usr/bin/env bash
# Stand-in de la impresora de recibos (un dispositivo): una cola CUPS "raw" con el nombre que guarda
# pancontrol.pc_implegalrecibo (RECIBO por defecto) cuyo backend "archivo" agrega cada trabajo, tal cual
# llega, al final de un archivo de texto, donde se lee el recibo impreso. Requiere cups (cupsd, lpadmin).
#   stubs/impresora-recibo.sh [NOMBRE] [ARCHIVO]      (por defecto RECIBO y /var/tmp/recibo/recibo.txt)
set -euo pipefail
nombre=${1:-RECIBO}
archivo=${2:-/var/tmp/recibo/recibo.txt}
install -d -m 777 "$(dirname "$archivo")"
# backend de CUPS: sin argumentos se presenta; con ellos copia el trabajo (archivo 6 o la entrada) al archivo del URI
cat > /usr/lib/cups/backend/archivo <<'FIN'
#!/bin/sh
[ $# -eq 0 ] && { echo 'direct archivo "Unknown" "Archivo de texto"'; exit 0; }
umask 022
cat "${6:-/dev/stdin}" >> "${DEVICE_URI#archivo:}"
FIN
chmod 755 /usr/lib/cups/backend/archivo
# lpstat -r sale con 0 aunque el planificador no corra: se lee lo que dice
corre() { LC_ALL=C lpstat -r 2>/dev/null | grep -q 'scheduler is running'; }
corre || cupsd
for _ in $(seq 20); do corre && break; sleep 0.5; done
lpadmin -p "$nombre" -E -v "archivo:$archivo"
echo "impresora $nombre lista: los recibos quedan en $archivo"
